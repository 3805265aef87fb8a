/*
 * Contact row with JSON-stored message history; name and avatar start empty, messages as an empty
 * list.
 */
package app.cache.entity;

import java.util.ArrayList;

public class Contact {
    public int id;
    public String name = "";
    public String pathAvatar = "";
    public ArrayList<Message> messages = new ArrayList<>();
    public Message lastMessage;
}
