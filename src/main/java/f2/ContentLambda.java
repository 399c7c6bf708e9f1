package f2;

import C.W_2;

// Combined nested functions
public final class ContentLambda implements x2.e_2 {
    /**
     * Selects which body e() emits: 0 and the default case build a C.i_2.b call, 1 builds a W_2.c
     * call.
     */
    public final int variant;
    public final x2.a_2 content;

    public ContentLambda(int variant, x2.a_2 content) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                final x2.a_2 content = this.content;
                F.p_2 composer = (F.p_2) composerArg;
                // The body is skipped via N() only when bits 0-1 of changedArg equal 2 and
                // composer.x() is true; any other value emits it.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    C.i_2.b(ContentDefaults.titleContent, null, null,
                            N.k_2.d(463732309, new ActionsContentLambda(0, content), composer), 0.0F, null, null,
                            composer, 3078, 246);
                }
                return j2.n_2.a;
            }
            case 1: {
                final x2.a_2 content2 = this.content;
                F.p_2 composer2 = (F.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.x()) {
                    composer2.N();
                } else {
                    N.e_2 iconContent = ComposableSingletons.iconContent;
                    W_2.c(content2, null, false, null, iconContent, composer2, 196608, 30);
                }
                return j2.n_2.a;
            }
            default: {
                final x2.a_2 content3 = this.content;
                F.p_2 composer3 = (F.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.x()) {
                    composer3.N();
                } else {
                    // Wraps variant 1 of this class around the same content, so the default branch
                    // composes a case 1 body inside it.
                    C.i_2.b(ComposableSingletons.titleContent, null,
                            N.k_2.d(-1268896630, new ContentLambda(1, content3), composer3), null, 0.0F, null, null,
                            composer3, 390, 250);
                }
                return j2.n_2.a;
            }
        }
    }
}
