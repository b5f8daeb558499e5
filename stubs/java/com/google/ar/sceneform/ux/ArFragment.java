// Stand-in for Sceneform's com.google.ar.sceneform.ux.ArFragment: the BaseArFragment apps use.
package com.google.ar.sceneform.ux;

import com.google.ar.core.Config;
import com.google.ar.core.Session;

public class ArFragment extends BaseArFragment {
    @Override
    protected Config getSessionConfiguration(Session session) {
        Config config = new Config(session);
        config.setUpdateMode(Config.UpdateMode.LATEST_CAMERA_IMAGE);
        return config;
    }

    /** Permissions asked beside the camera's; the stand-in asks for none. */
    public String[] getAdditionalPermissions() {
        return new String[0];
    }
}
