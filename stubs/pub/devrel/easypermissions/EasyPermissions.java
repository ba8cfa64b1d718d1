/* Stand-in for EasyPermissions: hands on to the framework's runtime permissions. */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.lang.reflect.Method;

public class EasyPermissions {

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Shows the rationale and asks for the permissions under the request code. */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        // Shows the rationale as a toast on every request, whereas EasyPermissions shows a
        // rationale dialog only when the system says one should be shown.
        Toast.makeText(activity, rationale, Toast.LENGTH_LONG).show();
        activity.requestPermissions(perms, requestCode);
    }

    /** Runs the receiver's @AfterPermissionGranted method for this request code when every permission was granted. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // Unlike EasyPermissions, this never calls PermissionCallbacks methods on the receiver.
        Method method = findMethod(receiver, requestCode);
        if (method == null) {
            return;
        }
        try {
            method.setAccessible(true);
            method.invoke(receiver);
        } catch (Exception e) {
            throw new RuntimeException("Cannot run " + method.getName(), e);
        }
    }

    /** The first annotated method of the object's class (or its superclasses) with the given code. */
    private static Method findMethod(Object object, int requestCode) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                AfterPermissionGranted annotation = method.getAnnotation(AfterPermissionGranted.class);
                if (annotation != null && annotation.value() == requestCode) {
                    return method;
                }
            }
        }
        return null;
    }
}
