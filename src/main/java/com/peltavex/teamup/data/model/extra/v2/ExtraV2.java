/*
 * Holds a message's v2 extra data: a response id, a type, two button lists and an optional bottom
 * section. user() builds a user-typed instance that carries only a response id.
 * removeInvalidComponents cleans each button list, bottom's included, and drops bottom when it is
 * no longer valid.
 */
package com.peltavex.teamup.data.model.extra.v2;

import java.util.Iterator;
import java.util.List;

public class ExtraV2 {

    private static final int MAX_SCROLED_BUTTONS = 30;

    public static final String TYPE_BOT = "bot";
    public static final String TYPE_USER = "user";

    /**
     * Both button lists and bottom stay null.
     */
    public static ExtraV2 user(String response_id) {

        ExtraV2 e = new ExtraV2();
        e.type = TYPE_USER;
        e.responseId = response_id;

        return e;
    }

    public String responseId;

    public String type;

    public List<BotButtonV2> messageButtons;

    public List<BotButtonV2> scrollButtons;

    public BottomV2 bottom;

    public ExtraV2() {
    }

    /**
     * msgButtons goes to messageButtons and inputButtons to scrollButtons. responseId is left
     * null.
     */
    public ExtraV2(String type, List<BotButtonV2> msgButtons, List<BotButtonV2> inputButtons, BottomV2 bottom) {
        this.type = type;
        this.messageButtons = msgButtons;
        this.scrollButtons = inputButtons;
        this.bottom = bottom;
    }

    public boolean isNotValidType(){
        // Only the exact strings "bot" and "user" are accepted.
        return type == null || ( !type.equals(TYPE_BOT) && !type.equals(TYPE_USER) );
    }


    public void removeButtonsIfBiggerThanMax(List<BotButtonV2> buttons) {

        // Keeps the first 30 entries. For example, a list of 31 loses only its last element.
        if (buttons != null && buttons.size() > MAX_SCROLED_BUTTONS)
            buttons.subList(MAX_SCROLED_BUTTONS, buttons.size()).clear();
    }

    public void removeInvalidButtons(List<BotButtonV2> buttons) {

        if (buttons != null) {
            Iterator<BotButtonV2> i = buttons.iterator();
            while (i.hasNext()) {
                BotButtonV2 button = i.next();

                if (button == null || !button.isValidButton())
                    i.remove();
            }
        }
    }

    public void removeInvalidComponents() {

        // Filtering comes before capping, so up to 30 valid buttons remain.
        removeInvalidButtons(messageButtons);
        removeButtonsIfBiggerThanMax(messageButtons);

        removeInvalidButtons(scrollButtons);
        removeButtonsIfBiggerThanMax(scrollButtons);

        // Bottom's buttons are pruned before isValid runs, so validity is judged on the cleaned
        // list.
        if(bottom != null){
            removeInvalidButtons(bottom.buttons);
            removeButtonsIfBiggerThanMax(bottom.buttons);

            if(!bottom.isValid())
                bottom = null;
        }
    }
}
