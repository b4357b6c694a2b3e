/*
 * Writes a plugin's info and error lines to the console and, unless the plugin is listed under
 * noLogsPlugin in the QLib configuration, to logs/latest.log in its data folder. On construction
 * any previous latest.log is renamed after the current time and an empty one is created, so each
 * run starts a fresh file. Every write reopens the file in append mode and closes it again, and
 * the stack-trace overload logs the message and then each frame as its own line.
 */
package it.fennefen.qlib.logs;

import com.google.common.io.Files;

import it.fennefen.qlib.QLib;
import it.fennefen.qlib.objects.QLibPlugin;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logs {

    private final String pluginName;
    private String directory;
    private final SimpleDateFormat dateFormat;

    private File logFile;
    private boolean logToFile;

    public Logs(QLibPlugin plugin){
        this.pluginName = plugin.getName();
        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        // With no QLib configuration loaded, file logging defaults to on.
        if(QLib.getPlugin().getConfiguration() == null)
            this.logToFile = true;
        else
            this.logToFile = !QLib.getPlugin().getConfiguration().getStringList("noLogsPlugin").contains(pluginName);

        // With file logging off, directory and logFile stay null; every log method checks
        // logToFile before touching them.
        if(!logToFile)
            return;

        this.directory = plugin.getDataFolder().toString() + File.separator + "logs";
        this.logFile = new File(directory, "latest.log");
        logFile.getParentFile().mkdirs();

        try {
            moveLogFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void moveLogFile() throws IOException {
        if(logFile.exists()){
            // The archived name follows day-month-year--hour-minute-second, so runs started in
            // different seconds get different files.
            File newFile = new File(directory, new SimpleDateFormat("dd-MM-yyyy--HH-mm-ss").format(new Date()) + ".log");
            Files.move(logFile, newFile);
        }
        logFile.createNewFile();
    }

    public void infoLog(String message, boolean console){
        // Prints when asked to, and always when there is no file to fall back on.
        if(console || !logToFile)
            System.out.println(pluginName + " - INFO > " + message);

        if(!logToFile)
            return;

        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(logFile, true));
            writer.write("[" + dateFormat.format(new Date()) + "] INFO: " + message + "\n");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void errorLog(String message, boolean console){
        if(console || !logToFile)
            System.out.println(pluginName + " - ERROR > " + message);

        if(!logToFile)
            return;

        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(logFile, true));
            writer.write("[" + dateFormat.format(new Date()) + "] ERROR: " + message + "\n");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void errorLog(String message, StackTraceElement[] stacktrace){
        // The message always reaches the console; frames go only to the file, or to the console
        // when file logging is off.
        errorLog(message, true);
        for(StackTraceElement stackTraceElement : stacktrace){
            errorLog(stackTraceElement.toString(), false);
        }
    }
}
