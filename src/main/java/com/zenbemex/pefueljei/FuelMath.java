package com.zenbemex.pefueljei;

/** Pure fuel-maths helpers. */
public final class FuelMath {

    public static final int BUCKET = 1000;

    private FuelMath() {
    }

    /**
     * Engine ticks one bucket of fluid produces: the burn time rounded down
     * to a whole multiple of a bucket, and at least one bucket.
     */
    public static int engineTicksPerBucket(int burnTime) {
        // Examples: 2500 gives 2000; 400 gives 1000, because the zero from division is raised to
        // one bucket.
        return BUCKET * Math.max(1, burnTime / BUCKET);
    }

    /** A tick count as M:SS. */
    public static String formatTicks(int ticks) {
        // At 20 ticks per second, 2000 ticks gives 100 s, shown as "1:40". Leftover ticks are
        // dropped.
        int seconds = ticks / 20;
        return "%d:%02d".formatted(seconds / 60, seconds % 60);
    }
}
