/*
 * Holds one chat text with & colour codes and %-prefixed placeholders, and delivers it to a
 * sender, to every online player, or as an action bar. setVariable edits the stored text in place
 * and returns the same object for chaining, so callers that reuse a template clone it first.
 * Colour translation happens only when the text is read through toString, and every send path goes
 * through it.
 */
package it.fennefen.qlib.configuration.messages;

import it.fennefen.qlib.utils.OnlinePlayers;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Message {
    
    private String msg;
    
    public Message(String message){
        this.msg = message;
    }

    public Message(Message message){
        // Copies the already translated text, so the copy holds section-sign colour codes;
        // placeholders survive because translation leaves % untouched.
        this.msg = message.toString();
    }


    public void sendMessage(CommandSender sender){
        sender.sendMessage(toString());
    }

    public void broadcastMessage(){
        OnlinePlayers.get().forEach(this::sendMessage);
    }
    public void sendAsActionBar(Player player){
        try{
            // Looks up Player.Spigot.sendMessage(ChatMessageType, BaseComponent[]) by reflection
            // and calls it with ACTION_BAR; any lookup or call failure is caught and the player
            // simply receives nothing.
            Class.forName("org.bukkit.entity.Player$Spigot").getMethod("sendMessage", ChatMessageType.class, BaseComponent[].class).invoke(player.spigot(), ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(toString()));
        }catch(IllegalAccessException | InvocationTargetException | ClassNotFoundException | NoSuchMethodException e){
            //IGNORE
        }
    }

    public void broadcastActionbar(){
        OnlinePlayers.get().forEach(this::sendAsActionBar);
    }

    public Message setVariable(String variable, String data){
        // Replaces every occurrence of % plus the name: "Hi %player" with ("player", "Steve")
        // becomes "Hi Steve"; a short name such as "p" would also match inside "%player".
        msg = msg.replace("%" + variable, data);
        return this;
    }

    public Message setVariable(Map<String, String> variables){
        variables.forEach(this::setVariable);
        return this;
    }

    @Override
    public Message clone(){
        return new Message(this);
    }

    @Override
    public String toString(){
        return ChatColor.translateAlternateColorCodes('&', msg);
    }

}
