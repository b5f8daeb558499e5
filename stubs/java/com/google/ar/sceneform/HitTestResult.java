// Stand-in for Sceneform's com.google.ar.sceneform.HitTestResult: the node a screen touch landed on, if any.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Vector3;

public class HitTestResult {
    private final Node node;
    private final float distance;
    private final Vector3 point;

    public HitTestResult(Node node, float distance, Vector3 point) {
        this.node = node;
        this.distance = distance;
        this.point = point;
    }

    public Node getNode() {
        return node;
    }

    public float getDistance() {
        return distance;
    }

    public Vector3 getPoint() {
        return point;
    }
}
