/*
 * Wraps one Activity to check and request runtime permissions through the AndroidX compat helpers.
 * Each check method returns true only when its permission is already granted. Most request methods
 * show a toast instead of the system dialog when Android reports that a rationale should be shown;
 * otherwise they ask for one permission under its own request code. The answer arrives in the
 * wrapped Activity's onRequestPermissionsResult, where the caller matches it against the constants
 * declared here.
 */
package giyo.in.ar.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Class to check/request/handle permissions
 */
public class BMACPermissions {
    /**
     * Request codes passed to requestPermissions and handed back with the result in the Activity's
     * callback.
     */
    public static final int RECORD_PERMISSION_REQUEST_CODE = 1;
    public static final int READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;
    public static final int GPS_PERMISSION_REQUEST_CODE = 4;
    public static final int COARSE_LOCATION_PERMISSION_REQUEST_CODE = 5;
    /**
     * Used by the combined storage and camera request; it has the value 2, the same as
     * READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE, so a handler matching 2 receives the results
     * of both requests.
     */
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
    /**
     * Used both as the context for the permission checks and as the host that receives the request
     * results.
     */
    Activity activity;

    public BMACPermissions(Activity activity) {
        this.activity = activity;
    }


    /**
     * Check for Audio record permission
     */
    public boolean checkPermissionForRecord() {
        // checkSelfPermission returns either PERMISSION_GRANTED or PERMISSION_DENIED, so any
        // result other than granted gives false; the other check methods follow the same pattern.
        int result = ContextCompat.checkSelfPermission(activity,
                android.Manifest.permission.RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Check for Camera permission
     */
    public boolean checkPermissionForCamera() {
        int result = ContextCompat.checkSelfPermission(activity,
                android.Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Check for Location permission
     */
    public boolean checkPermissionForLocation() {
        int result = ContextCompat.checkSelfPermission(activity,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Check for Location permission
     */
    public boolean checkPermissionForCoarseLocation() {
        int result = ContextCompat.checkSelfPermission(activity,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Check for Write External Storage permission
     */
    public boolean checkPermissionForWriteExternalStorage() {
        int result = ContextCompat.checkSelfPermission(activity,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Check for Read External Storage permission
     */
    public boolean checkPermissionReadExternalStorage() {
        int result = ContextCompat.checkSelfPermission(activity,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }


    // Request Permission

    /**
     * Request for Camera permission
     */
    public void requestPermissionForCamera() {
        // The rationale flag is true after the user has declined once without choosing not to be
        // asked again; in that case only the toast appears and no request is made, so no result
        // callback follows.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity, android.Manifest.permission.CAMERA)) {

            Toast.makeText(activity, "Camera permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        } else {

            ActivityCompat.requestPermissions(activity,
                    new String[]{android.Manifest.permission.CAMERA},
                    CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Request for Camera permission if not granted yet
     */
    public void requestPermissionForCamera(Context context) {
        // Unlike the overload above, this skips the rationale check and asks whenever camera
        // access is missing; the check uses the given context and the request goes through the
        // wrapped activity. If the permission is already granted, nothing happens and no callback
        // arrives.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{android.Manifest.permission.CAMERA},
                    CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Request for Audio record permission
     */
    public void requestPermissionForRecord() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity, android.Manifest.permission.RECORD_AUDIO)) {

            Toast.makeText(activity, "Microphone permission needed for recording. Please allow in App " +
                    "Settings for additional functionality.", Toast.LENGTH_LONG).show();
        } else {

            ActivityCompat.requestPermissions(activity,
                    new String[]{android.Manifest.permission.RECORD_AUDIO},
                    RECORD_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Request for Coarse Location permission
     */
    public void requestPermissionForCoarseLocation() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {

            Toast.makeText(activity, "Location permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        } else {

            ActivityCompat.requestPermissions(activity,
                    new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION},
                    COARSE_LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Request for Location permission
     */
    public void requestPermissionForLocation() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity, android.Manifest.permission.ACCESS_FINE_LOCATION)) {

            Toast.makeText(activity, "Location permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        } else {

            ActivityCompat.requestPermissions(activity,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    GPS_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Request for Read External Storage permission
     */
    public void requestPermissionForReadExternalStorage() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {

            Toast.makeText(activity, "External Storage permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        } else {

            ActivityCompat.requestPermissions(activity,
                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Request for Write External Storage and Camera permissions
     */
    public void requestPermissionForWriteExternalStorage(Context context) {
        // One dialog asks for both write storage and camera, but only when write storage is
        // missing, so a missing camera permission alone does not trigger it.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA},
                    EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
        }
    }


}
