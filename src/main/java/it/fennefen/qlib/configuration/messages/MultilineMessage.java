/*
 * Wraps a list of lines as one Message per line, so placeholders, sending and broadcasting apply
 * line by line in list order. The copy constructor clones each line, so a copy can take
 * setVariable without changing the source, while getColoured exposes the live list itself.
 */
package it.fennefen.qlib.configuration.messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;

public class MultilineMessage {
    
    private List<Message> coloured;

    public MultilineMessage(List<String> message){
        this.coloured = new ArrayList<>();
        message.forEach(s -> coloured.add(new Message(s)));
    }

    public MultilineMessage(MultilineMessage message){
        this.coloured = new ArrayList<>();
        message.getColoured().forEach(m -> coloured.add(m.clone()));
    }

    public MultilineMessage setVariable(String variable, String data){
        coloured.forEach(message -> message.setVariable(variable, data));
        return this;
    }

    public MultilineMessage setVariable(Map<String, String> variables){
        coloured.forEach(message -> message.setVariable(variables));
        return this;
    }

    public void sendMessage(CommandSender sender){
        coloured.forEach(message -> message.sendMessage(sender));
    }

    /**
     * Each line goes to all online players before the next line starts, so every player still sees
     * the lines in order.
     */
    public void broadcastMessage(){
        coloured.forEach(Message::broadcastMessage);
    }

    @Override
    public MultilineMessage clone(){
        return new MultilineMessage(this);
    }

    /**
     * Builds a new list of colour-translated text, one entry per line.
     */
    public List<String> toStringList(){
        List<String> mess = new ArrayList<>();

        for (Message m : coloured){
            mess.add(m.toString());
        }

        return mess;
    }

    public List<Message> getColoured() {
        return coloured;
    }
}
