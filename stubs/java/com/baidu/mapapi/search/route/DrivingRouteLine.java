// Stand-in for the Baidu search SDK's DrivingRouteLine: one driving route, as straight steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrivingRouteLine {
    RouteNode starting;
    RouteNode terminal;
    final List<DrivingStep> steps = new ArrayList<>();
    int distance;

    public RouteNode getStarting() { return starting; }

    public RouteNode getTerminal() { return terminal; }

    public List<DrivingStep> getAllStep() { return steps; }

    /** Length in metres. */
    public int getDistance() { return distance; }

    public static class DrivingStep {
        final RouteNode entrance;
        final RouteNode exit;
        final int distance;
        final String instructions;

        DrivingStep(LatLng from, LatLng to, int distance, String instructions) {
            this.entrance = new RouteNode(from);
            this.exit = new RouteNode(to);
            this.distance = distance;
            this.instructions = instructions;
        }

        public RouteNode getEntrance() { return entrance; }

        public RouteNode getExit() { return exit; }

        /**
         * Gives only the step's two ends, while the SDK's way points follow the road between them.
         */
        public List<LatLng> getWayPoints() { return Arrays.asList(entrance.location, exit.location); }

        public int getDistance() { return distance; }

        public String getInstructions() { return instructions; }
    }
}
