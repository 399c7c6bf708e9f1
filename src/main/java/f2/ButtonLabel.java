package f2;

import C.n0_2;

import q.L_2;

import util.AppHelpers;

/**
 * Button text: primary picks the first of two string resources, otherwise the second is used.
 */
public final class ButtonLabel implements x2.f_2 {
    public final boolean primary;

    public ButtonLabel(boolean primary) {
        this.primary = primary;
    }

    @Override
    public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
        L_2 buttonScope = (L_2) scopeArg;
        F.p_2 composer = (F.p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        y2.j_2.e(buttonScope, "$this$Button");
        // Bits 0 and 4 are masked; only the value 16 with composer.x() true calls N() instead of
        // drawing text.
        if ((intValue & 0x11) == 16 && composer.x()) {
            composer.N();
        } else {
            n0_2.b(AppHelpers.stringResource(this.primary ? 2131361858 : 2131361859, composer), null, 0L, 0L, 0L,
                    0L, 0, false, 0, 0, null, composer, 0, 131070);
        }
        return j2.n_2.a;
    }
}
