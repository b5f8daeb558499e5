package giyo.in.ar.utils;

import android.Manifest;

import com.google.ar.core.Config;
import com.google.ar.core.Session;
import com.google.ar.sceneform.ux.ArFragment;

import java.util.Arrays;

/**
 * The AR view of the create screen. It also records what it shows, so it asks for the microphone
 * and storage beside the camera, and focuses automatically.
 */
public class WritingArFragment extends ArFragment {

    @Override
    public String[] getAdditionalPermissions() {
        String[] additionalPermissions = super.getAdditionalPermissions();
        String[] permissions = Arrays.copyOf(additionalPermissions, additionalPermissions.length + 2);
        permissions[additionalPermissions.length] = Manifest.permission.RECORD_AUDIO;
        permissions[additionalPermissions.length + 1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        return permissions;
    }

    @Override
    protected Config getSessionConfiguration(Session session) {
        Config config = super.getSessionConfiguration(session);
        config.setFocusMode(Config.FocusMode.AUTO);
        return config;
    }
}
