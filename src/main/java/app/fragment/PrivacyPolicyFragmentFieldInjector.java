/*
 * Static setter that writes the given GameStatsRepository into a PrivacyPolicyFragment's field,
 * with no null check and overwriting any earlier value.
 */
package app.fragment;

import com.alberen.contro.data.GameStatsRepository;
import com.alberen.contro.fragment.PrivacyPolicyFragment;

public abstract class PrivacyPolicyFragmentFieldInjector {
    public static void setGameStatsRepository(PrivacyPolicyFragment instance, GameStatsRepository gameStatsRepository) {
        instance.gameStatsRepository = gameStatsRepository;
    }
}
