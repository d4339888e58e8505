/*
 * Swing test helpers: answer polls every 100 ms for showing dialogs, and find searches a component
 * tree for the first component of a given type.
 */
package com.ralnetix.gen;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.Timer;

//Answers the modal dialogs that a test opens: each showing dialog is handed to the action, then closed
public class Dialogs {

    public static Timer answer(Consumer<JDialog> action) {
        // A Swing Timer fires on the event thread, which keeps dispatching while a modal dialog
        // blocks its caller, so the action runs during the show call. The caller must stop the
        // timer.
        Timer timer = new Timer(100, e -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    action.accept((JDialog) window);
                    window.dispose();
                }
            }
        });
        timer.start();
        return timer;
    }

    /**
     * Searches depth-first in component order; the container itself is not tested, and null means
     * no match.
     */
    public static <T> T find(Container container, Class<T> type) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
            if (component instanceof Container) {
                T found = find((Container) component, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
