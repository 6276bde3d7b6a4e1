package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog on the platform's AlertDialog with a title, an optional single-choice list, an
 * optional custom view and an optional positive button.
 */
public class CustomDialog {

    public interface ButtonCallback {
        void onClick(CustomDialog dialog, DialogButtonType which);
    }

    public interface DialogClickListener {
        void onClick(CustomDialog dialog, DialogButtonType which);
    }

    public interface SingleChoiceCallback {
        /** Returning true keeps the choice and closes the list. */
        boolean onSelection(CustomDialog dialog, View view, int which, CharSequence text);
    }

    private final AlertDialog dialog;

    CustomDialog(final Builder builder) {
        AlertDialog.Builder platform = new AlertDialog.Builder(builder.context);
        platform.setTitle(builder.title);
        if (builder.itemsRes != 0) {
            final CharSequence[] items = builder.context.getResources().getTextArray(builder.itemsRes);
            platform.setSingleChoiceItems(items, builder.selectedIndex, (d, which) -> {
                if (builder.singleChoiceCallback != null
                        && builder.singleChoiceCallback.onSelection(this, null, which, items[which])) {
                    d.dismiss();
                }
            });
        }
        if (builder.customViewRes != 0) {
            platform.setView(builder.customViewRes);
        }
        if (builder.positiveText != null) {
            platform.setPositiveButton(builder.positiveText, (d, which) -> {
                if (builder.onPositive != null) {
                    builder.onPositive.onClick(this, DialogButtonType.POSITIVE);
                }
                if (builder.buttonCallback != null) {
                    builder.buttonCallback.onClick(this, DialogButtonType.POSITIVE);
                }
            });
        }
        dialog = platform.create();
        // Creating the content now lets callers look up the custom view's children before show.
        dialog.create();
    }

    public View getActionButton(DialogButtonType which) {
        switch (which) {
            case POSITIVE:
                return dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            case NEGATIVE:
                return dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            default:
                return dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        }
    }

    public <T extends View> T findViewById(int id) {
        return dialog.findViewById(id);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        final Context context;
        CharSequence title;
        int itemsRes;
        int selectedIndex = -1;
        SingleChoiceCallback singleChoiceCallback;
        ButtonCallback buttonCallback;
        int customViewRes;
        CharSequence positiveText;
        DialogClickListener onPositive;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder items(int arrayRes) {
            this.itemsRes = arrayRes;
            return this;
        }

        public Builder singleChoice(int selectedIndex, SingleChoiceCallback callback) {
            this.selectedIndex = selectedIndex;
            this.singleChoiceCallback = callback;
            return this;
        }

        public Builder onButtonClick(ButtonCallback callback) {
            this.buttonCallback = callback;
            return this;
        }

        /** wrapInScroll is kept for callers; the platform dialog scrolls long content itself. */
        public Builder customView(int layoutRes, boolean wrapInScroll) {
            this.customViewRes = layoutRes;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder onPositive(DialogClickListener listener) {
            this.onPositive = listener;
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }

        public CustomDialog show() {
            CustomDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
