/*
 * Read-only access to configuration values by dotted path, including messages built from one
 * string or from a string list, so callers need not know the file format.
 */
package it.fennefen.qlib.configuration;

import it.fennefen.qlib.configuration.messages.Message;
import it.fennefen.qlib.configuration.messages.MultilineMessage;

import java.util.List;

/**
 * Values read by dotted paths, such as "globalMessages.errors.onlyPlayerExecute".
 */
public interface Configuration {

    String getString(String path);

    int getInt(String path);

    List<String> getStringList(String path);

    Message getMessage(String path);

    MultilineMessage getMultilineMessage(String path);
}
