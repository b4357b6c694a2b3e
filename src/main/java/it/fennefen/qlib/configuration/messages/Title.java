/*
 * Stores a title and subtitle with & colour codes translated once at construction, and shows them
 * to a player with fade-in, stay and fade-out times that default to 1 tick each and are passed to
 * Player.sendTitle in that order.
 */
package it.fennefen.qlib.configuration.messages;

import org.bukkit.entity.Player;

public class Title {

    private String title;
    private String subtitle;

    private int fadeIn = 1;
    private int fadeOut = 1;
    private int stay = 1;

    public Title(String title, String subtitle){
        this.title = new Message(title).toString();
        this.subtitle = new Message(subtitle).toString();
    }

    public void sendTitle(Player player){
        player.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
    }

    public void setFadeIn(int fadeIn){
        this.fadeIn = fadeIn;
    }

    public void setFadeOut(int fadeOut){
        this.fadeOut = fadeOut;
    }

    public void setStay(int stay){
        this.stay = stay;
    }
}
