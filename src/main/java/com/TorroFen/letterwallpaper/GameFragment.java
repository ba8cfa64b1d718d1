package com.TorroFen.letterwallpaper;

/** A tab of MainActivity1: the same grid as NewFragment under another name. */
public class GameFragment extends NewFragment {
}
