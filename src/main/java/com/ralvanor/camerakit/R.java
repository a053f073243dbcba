package com.ralvanor.camerakit;

public final class R {
    private R() {
    }

    public static final class dimen {
        public final static int focus_view_size = 2131099805;

        private dimen() {
        }
    }

}
