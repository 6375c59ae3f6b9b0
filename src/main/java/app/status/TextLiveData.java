/*
 * Shared String holder created once when TextHolder first loads, with no initial value set.
 */
package app.status;

import app.base.ui.BaseLiveData;

public class TextLiveData extends BaseLiveData<String> {
    public TextLiveData() {
    }

    public static TextLiveData getInstance() {
        return TextHolder.INSTANCE;
    }

    public static class TextHolder {
        public static TextLiveData INSTANCE = new TextLiveData();
    }

}
