/*
 * Holds a message's v1 extra data: a type string, a version and two button lists, which it prunes
 * in place. removeInvalidComponents first removes null or invalid buttons from each list and then
 * cuts each list down to 30.
 */
package com.peltavex.teamup.data.model.extra.v1;

import java.util.Iterator;
import java.util.List;

public class ExtraV1 {

    /**
     * Upper limit on each list's length, enforced by removeButtonsIfBiggerThanMax.
     */
    private static final int MAX_SCROLED_BUTTONS = 30;
    public static final String TYPE_ANSWER = "answer";

    public String type;

    /**
     * Starts at 1, so a parsed object without a "version" key still reads as 1.
     */
    public int version = 1;

    public List<BotButtonV1> msgButtons;

    public List<BotButtonV1> inputButtons;

    public ExtraV1() {
    }

    public ExtraV1(String type, List<BotButtonV1> msgButtons, List<BotButtonV1> inputButtons) {
        this.type = type;
        this.msgButtons = msgButtons;
        this.inputButtons = inputButtons;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<BotButtonV1> getMsgButtons() {
        return msgButtons;
    }

    public void setMsgButtons(List<BotButtonV1> msgButtons) {
        this.msgButtons = msgButtons;
    }

    public List<BotButtonV1> getInputButtons() {
        return inputButtons;
    }

    public void setInputButtons(List<BotButtonV1> inputButtons) {
        this.inputButtons = inputButtons;
    }

    public int getVersion() {
        return version;
    }

    public boolean isNotValidType(){
        // Only the exact, case-sensitive string "answer" counts as a valid type.
        return type == null || ( !type.equals(TYPE_ANSWER));
    }

    public void removeButtonsIfBiggerThanMax(List<BotButtonV1> buttons) {

        // Clearing the subList removes indices 30 through size-1 from the backing list, keeping
        // the first 30. For example, 45 buttons leave 30. The list must allow removal.
        if (buttons != null && buttons.size() > MAX_SCROLED_BUTTONS)
            buttons.subList(MAX_SCROLED_BUTTONS, buttons.size()).clear();
    }

    public void removeInvalidButtons(List<BotButtonV1> buttons) {

        if (buttons != null) {
            // Removing through the iterator avoids the ConcurrentModificationException that
            // list.remove inside a for-each loop would throw.
            Iterator<BotButtonV1> i = buttons.iterator();
            while (i.hasNext()) {
                BotButtonV1 button = i.next();

                if (button == null || !button.isValidButton())
                    i.remove();
            }
        }
    }

    public void removeInvalidComponents() {

        // Filtering runs before capping, so up to 30 valid buttons survive. Capping first could
        // leave fewer if invalid buttons sat within the first 30.
        removeInvalidButtons(msgButtons);
        removeInvalidButtons(inputButtons);

        removeButtonsIfBiggerThanMax(msgButtons);
        removeButtonsIfBiggerThanMax(inputButtons);
    }
}
