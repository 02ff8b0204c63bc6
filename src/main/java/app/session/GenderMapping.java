/*
 * Lookup arrays that turn a Gender constant into a switch case number: MEN gives 1 and WOMEN gives
 * 2.
 */
package app.session;

import app.city.model.Gender;

// Ordinal lookup tables for switches over Gender
public final class GenderMapping {
    /**
     * Sized from values() and indexed by ordinal, so reordering the enum keeps lookups correct;
     * any other constant reads 0 and falls to the default branch.
     */
    public static final int[] $SwitchMap$app$city$model$Gender = new int[Gender.values().length];
    public static final int[] $SwitchMap$app$city$model$Gender$;

    static {
        $SwitchMap$app$city$model$Gender[Gender.MEN.ordinal()] = 1;
        $SwitchMap$app$city$model$Gender[Gender.WOMEN.ordinal()] = 2;
        // The second table is filled the same way, with the same numbers.
        $SwitchMap$app$city$model$Gender$ = new int[Gender.values().length];
        $SwitchMap$app$city$model$Gender$[Gender.MEN.ordinal()] = 1;
        $SwitchMap$app$city$model$Gender$[Gender.WOMEN.ordinal()] = 2;
    }
}
