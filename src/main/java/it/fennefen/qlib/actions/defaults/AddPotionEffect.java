package it.fennefen.qlib.actions.defaults;

import it.fennefen.qlib.actions.Action;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Gives the player a potion effect; data is EFFECT\duration\amplifier, the duration in ticks.
 */
public class AddPotionEffect extends Action {

    public AddPotionEffect() {
        super("ADD-POTION-EFFECT");
    }

    @Override
    public boolean execute(Player player, String[] data) {
        // An unknown effect name gives nothing and returns false.
        PotionEffectType type = PotionEffectType.getByName(data[0]);
        if (type == null)
            return false;

        // Duration and amplifier must be present and numeric: a missing one or a non-number throws
        // instead of returning false.
        player.addPotionEffect(new PotionEffect(type, Integer.parseInt(data[1]), Integer.parseInt(data[2])));
        return true;
    }
}
