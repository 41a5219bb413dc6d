package com.talnotec.gym.dumbbellworkout.activity.ui.premium;

/** The premium screen under the name the newer files use; the older activity holds it. */
public class PremiumActivity extends com.talnotec.gym.dumbbellworkout.activity.PremiumActivity {
}
