// Stand-in for Sceneform's com.google.ar.sceneform.ux.BaseArFragment: a Fragment whose view is an
// ArSceneView. On resume it creates and configures a Session and starts the frames; a tap that hits
// no node is hit-tested against the planes and reported to the OnTapArPlaneListener.
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.ar.core.Config;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.HitTestResult;

public abstract class BaseArFragment extends Fragment {
    public interface OnTapArPlaneListener {
        void onTapPlane(HitResult hitResult, Plane plane, MotionEvent motionEvent);
    }

    private ArSceneView arSceneView;
    private TransformationSystem transformationSystem;
    private PlaneDiscoveryController planeDiscoveryController;
    private OnTapArPlaneListener onTapArPlaneListener;
    private boolean tapDownOnPlane;
    private float tapDownX;
    private float tapDownY;

    /** The view is made here, not in onCreateView, so the host can reach it in its own onCreate. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arSceneView = new ArSceneView(requireContext());
        transformationSystem = makeTransformationSystem();
        // Sceneform gives this controller a hand-motion instruction view; with null here, show()
        // and hide() do nothing until setInstructionView is called.
        planeDiscoveryController = new PlaneDiscoveryController(null);
        arSceneView.getScene().addOnPeekTouchListener(this::onPeekTouch);
        arSceneView.getScene().addOnUpdateListener(this::onUpdate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return arSceneView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (arSceneView.getSession() == null) {
            // The session is made directly, without the camera permission request or the ARCore
            // install check that Sceneform's fragment performs first.
            Session session = new Session(requireContext());
            session.configure(getSessionConfiguration(session));
            arSceneView.setupSession(session);
        }
        arSceneView.resume();
        planeDiscoveryController.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        arSceneView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (arSceneView != null) {
            arSceneView.destroy();
        }
    }

    protected abstract Config getSessionConfiguration(Session session);

    protected TransformationSystem makeTransformationSystem() {
        // Sceneform also loads its bundled footprint model into the visualizer here; this stub
        // leaves it without one, so selection shows nothing until setFootprintRenderable is
        // called.
        return new TransformationSystem(getResources().getDisplayMetrics(), new FootprintSelectionVisualizer());
    }

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    public TransformationSystem getTransformationSystem() {
        return transformationSystem;
    }

    public PlaneDiscoveryController getPlaneDiscoveryController() {
        return planeDiscoveryController;
    }

    public void setOnTapArPlaneListener(OnTapArPlaneListener listener) {
        onTapArPlaneListener = listener;
    }

    /** Hides the plane discovery instructions once a plane tracks. */
    public void onUpdate(FrameTime frameTime) {
        Frame frame = arSceneView.getArFrame();
        if (frame == null) {
            return;
        }
        for (Plane plane : frame.getUpdatedTrackables(Plane.class)) {
            if (plane.getTrackingState() == TrackingState.TRACKING) {
                planeDiscoveryController.hide();
            }
        }
    }

    /** A down and an up within the touch slop, both on no node, make a tap. */
    protected void onPeekTouch(HitTestResult hitTestResult, MotionEvent motionEvent) {
        boolean onNode = hitTestResult.getNode() != null;
        int action = motionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            tapDownOnPlane = !onNode;
            tapDownX = motionEvent.getX();
            tapDownY = motionEvent.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(requireContext()).getScaledTouchSlop();
            if (tapDownOnPlane && !onNode
                    && Math.abs(motionEvent.getX() - tapDownX) <= slop
                    && Math.abs(motionEvent.getY() - tapDownY) <= slop) {
                onSingleTap(motionEvent);
            }
            tapDownOnPlane = false;
        }
    }

    private void onSingleTap(MotionEvent motionEvent) {
        Frame frame = arSceneView.getArFrame();
        if (frame == null || onTapArPlaneListener == null
                || frame.getCamera().getTrackingState() != TrackingState.TRACKING) {
            return;
        }
        for (HitResult hit : frame.hitTest(motionEvent)) {
            if (hit.getTrackable() instanceof Plane && ((Plane) hit.getTrackable()).isPoseInPolygon(hit.getHitPose())) {
                onTapArPlaneListener.onTapPlane(hit, (Plane) hit.getTrackable(), motionEvent);
                break;
            }
        }
    }
}
