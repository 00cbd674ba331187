/*
 * Provides a base for dialog fragments whose content is assembled by a DialogBuilder.
 * onCreateDialog makes a bare Dialog with the SDL_Dialog style, a background taken from the theme
 * and the outside-touch flag from the arguments. onCreateView gives a new builder to the
 * subclass's createDialogBuilder and returns the view built by create(). That method reads colors
 * from the theme, falling back to dark resource defaults. It then inflates the title part as root
 * and appends message, custom view, list and button panel to its content area, in that order.
 */
package com.hb.dialog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hb.dialog.R$attr;
import com.hb.dialog.R$color;
import com.hb.dialog.R$dimen;
import com.hb.dialog.R$id;
import com.hb.dialog.R$layout;
import com.hb.dialog.R$style;
import com.hb.dialog.R$styleable;

/**
 * DialogFragment的基类
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * The subclass configures the builder it is given and returns a non-null builder, since
     * onCreateView calls create() directly on the result. This runs each time the fragment's view
     * is created.
     */
    protected abstract DialogBuilder createDialogBuilder(DialogBuilder builder);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R$style.SDL_Dialog);

        // With no AttributeSet and defStyleRes 0, the values come only from the style that the
        // theme's sdlDialogStyle attribute points to. create() reads the same attributes again for
        // its colors.
        TypedArray styledAttributes = getActivity().getTheme().obtainStyledAttributes(null, R$styleable.DialogStyle, R$attr.sdlDialogStyle, 0);

        Drawable background = styledAttributes.getDrawable(R$styleable.DialogStyle_dialogBackground);
        // The TypedArray is recycled straight after the single read, and the drawable already
        // obtained stays usable.
        styledAttributes.recycle();

        dialog.getWindow().setBackgroundDrawable(background);

        Bundle bundle = this.getArguments();
        // Without arguments the dialog keeps its default outside-touch behaviour. With arguments
        // that lack "cancelable_oto", getBoolean yields false and outside touches do not cancel
        // it.
        if (bundle != null) {
            dialog.setCanceledOnTouchOutside(bundle.getBoolean("cancelable_oto"));
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(this, getActivity(), inflater, container);
        return createDialogBuilder(builder).create();
    }

    @Override
    public void onDestroyView() {
        // For a retained fragment, clearing the dismiss message removes the fragment's dismiss
        // callback. The dialog dismissed by super.onDestroyView then does not remove the fragment,
        // so this must run before the super call.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    /**
     * Collects dialog parts through chained setters and turns them into one view tree in create().
     * The color fields are filled only inside create(), so the private add and create helpers
     * depend on create() having read them first.
     */
    protected static class DialogBuilder {
        /**
         * These single-state sets are matched in the order they are added to a StateListDrawable,
         * with enabled as the fallback.
         */
        private static final int[] PRESSED_STATE = {android.R.attr.state_pressed};
        private static final int[] FOCUSED_STATE = {android.R.attr.state_focused};
        private static final int[] ENABLED_STATE = {android.R.attr.state_enabled};

        private final Context context;
        private final ViewGroup container;
        private final LayoutInflater inflater;

        private CharSequence positiveButtonText;
        private View.OnClickListener positiveButtonListener;
        private CharSequence negativeButtonText;
        private View.OnClickListener negativeButtonListener;
        private CharSequence neutralButtonText;
        private View.OnClickListener neutralButtonListener;

        /**
         * A null title hides both the title text and its divider, but the title layout is still
         * inflated as the root.
         */
        private CharSequence title = null;
        private Drawable titleIcon;
        private CharSequence message;
        private View customView;
        /**
         * Only the five-argument setView sets this flag. The four padding values are applied only
         * when it is true.
         */
        private boolean customPadding;
        private int customPaddingLeft;
        private int customPaddingTop;
        private int customPaddingRight;
        private int customPaddingBottom;

        private ListAdapter adapter;
        /**
         * -1 means no initial selection. Any other value is passed to ListView.setSelection.
         */
        private int selectedItem;
        private AdapterView.OnItemClickListener itemClickListener;

        /**
         * These colors are resolved in create() from the theme or the dark defaults. The four list
         * colors are resolved only when an adapter is set, which is also the only case that builds
         * the list.
         */
        private int titleTextColor;
        private int titleSeparatorColor;
        private int messageTextColor;
        private ColorStateList buttonTextColor;
        private int buttonSeparatorColor;
        private int buttonNormalColor;
        private int buttonPressedColor;
        private int buttonFocusedColor;

        private int listItemNormalColor;
        private int listItemSeparatorColor;
        private int listItemFocusedColor;
        private int listItemPressedColor;

        private final DialogFragment fragment;

        /**
         * container is used only as the parent for layout params when inflating the title part,
         * and nothing is added to it here.
         */
        public DialogBuilder(DialogFragment fragment, Context context, LayoutInflater inflater, ViewGroup container) {
            this.fragment = fragment;
            this.context = context;
            this.container = container;
            this.inflater = inflater;
        }

        /**
         * Leaving the title null hides the whole title area in createTitleView.
         */
        public DialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * The button exists only if text is non-null. A null listener still gives a button that
         * does nothing when clicked.
         */
        public DialogBuilder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            positiveButtonText = text;
            positiveButtonListener = listener;
            return this;
        }

        public DialogBuilder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            negativeButtonText = text;
            negativeButtonListener = listener;
            return this;
        }

        public DialogBuilder setNeutralButton(CharSequence text, View.OnClickListener listener) {
            neutralButtonText = text;
            neutralButtonListener = listener;
            return this;
        }

        public DialogBuilder setTitleIcon(Drawable titleIcon) {
            this.titleIcon = titleIcon;
            return this;
        }

        /**
         * customPadding is left unchanged, so padding set by an earlier five-argument call still
         * applies.
         */
        public DialogBuilder setView(View view) {
            customView = view;
            return this;
        }

        /**
         * The padding is set in pixels on the inner frame that holds the custom view, not on the
         * view itself.
         */
        public DialogBuilder setView(View view, int left, int top, int right, int bottom) {
            customView = view;
            customPadding = true;
            customPaddingLeft = left;
            customPaddingTop = top;
            customPaddingRight = right;
            customPaddingBottom = bottom;
            return this;
        }

        /**
         * Setting an adapter is what makes create() add a list. Pass -1 as selectedItem to leave
         * the list unscrolled.
         */
        public DialogBuilder setItems(ListAdapter adapter, int selectedItem, AdapterView.OnItemClickListener listener) {
            this.adapter = adapter;
            this.selectedItem = selectedItem;
            itemClickListener = listener;
            return this;
        }

        /**
         * Adds the neutral button if its text is set, with a separator first when a button was
         * already added. It returns whether a button now ends the panel; when it adds nothing, the
         * incoming flag is passed through so later buttons still get their separator.
         */
        private boolean addNeutralButton(ViewGroup buttonPanel, boolean lastWasAdded) {
            if (neutralButtonText != null) {

                if (lastWasAdded) {
                    addButtonSeparator(buttonPanel);
                }

                Button neutralButton = (Button) inflater.inflate(R$layout.dialog_part_button, buttonPanel, false);
                neutralButton.setId(R$id.sdl__neutral_button);
                neutralButton.setText(neutralButtonText);
                neutralButton.setTextColor(buttonTextColor);
                // Each button gets a fresh drawable from createButtonBackground, so no two buttons
                // share one drawable's state.
                neutralButton.setBackgroundDrawable(createButtonBackground());
                neutralButton.setOnClickListener(neutralButtonListener);
                buttonPanel.addView(neutralButton);

                return true;
            }
            return lastWasAdded;
        }

        /**
         * Works like addNeutralButton, but for the positive button and its own id, so callers can
         * find it by sdl__positive_button.
         */
        private boolean addPositiveButton(ViewGroup buttonPanel, boolean lastWasAdded) {
            if (positiveButtonText != null) {

                if (lastWasAdded) {
                    addButtonSeparator(buttonPanel);
                }

                Button positiveButton = (Button) inflater.inflate(R$layout.dialog_part_button, buttonPanel, false);
                positiveButton.setId(R$id.sdl__positive_button);
                positiveButton.setText(positiveButtonText);
                positiveButton.setTextColor(buttonTextColor);
                positiveButton.setBackgroundDrawable(createButtonBackground());
                positiveButton.setOnClickListener(positiveButtonListener);
                buttonPanel.addView(positiveButton);

                return true;
            }
            return lastWasAdded;
        }

        /**
         * The inflated title part also serves as the root of the whole dialog view, and create()
         * finds the content panel inside it. Without a title, the text and divider are set GONE
         * but the root is still returned.
         */
        private View createTitleView() {
            View view = inflater.inflate(R$layout.dialog_part_title, container, false);

            TextView titleTextView = view.findViewById(R$id.sdl__title);
            View titleDivider = view.findViewById(R$id.sdl__titleDivider);

            if (title != null) {
                titleTextView.setText(title);
                titleTextView.setTextColor(titleTextColor);

                if (titleIcon != null) {
                    titleTextView.setCompoundDrawablesWithIntrinsicBounds(titleIcon, null, null, null);
                    // The icon sits at the left of the title text, with grid_2 pixels of padding
                    // between them.
                    titleTextView.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R$dimen.grid_2));
                }

                // The divider is only colored when a title is shown, because otherwise it is
                // hidden.
                titleDivider.setBackgroundDrawable(new ColorDrawable(titleSeparatorColor));
            } else {
                titleTextView.setVisibility(View.GONE);
                titleDivider.setVisibility(View.GONE);
            }

            return view;
        }

        /**
         * A StateListDrawable uses the first matching entry. An item that is both pressed and
         * focused therefore shows the pressed color, and enabled applies only when neither is
         * true.
         */
        private StateListDrawable createListSelector() {
            Drawable normal = new ColorDrawable(listItemNormalColor);
            Drawable pressed = new ColorDrawable(listItemPressedColor);
            Drawable focused = new ColorDrawable(listItemFocusedColor);
            StateListDrawable listSelector = new StateListDrawable();
            listSelector.addState(PRESSED_STATE, pressed);
            listSelector.addState(FOCUSED_STATE, focused);
            listSelector.addState(ENABLED_STATE, normal);
            return listSelector;
        }

        /**
         * Reads the setter values once, so every setter call must come before this. The method
         * resolves colors, builds the tree below the title root, and returns that root.
         */
        public View create() {
            // load default styles
            Resources resources = context.getResources();
            // These dark resource colors are used only where the theme style leaves an attribute
            // unset.
            int defaultTitleTextColor = resources.getColor(R$color.sdl_title_text_dark);
            int defaultTitleSeparatorColor = resources.getColor(R$color.sdl_title_separator_dark);
            int defaultMessageTextColor = resources.getColor(R$color.sdl_message_text_dark);
            ColorStateList defaultTextColor = resources.getColorStateList(R$color.sdl_button_text_dark);
            int defaultButtonSeparatorColor = resources.getColor(R$color.sdl_button_separator_dark);
            int defaultButtonNormalColor = resources.getColor(R$color.sdl_button_normal_dark);
            int defaultButtonPressedColor = resources.getColor(R$color.sdl_button_pressed_dark);
            int defaultButtonFocusedColor = resources.getColor(R$color.sdl_button_focused_dark);

            // global styles
            Resources.Theme theme = context.getTheme();
            TypedArray ta = theme.obtainStyledAttributes(null, R$styleable.DialogStyle, R$attr.sdlDialogStyle, 0);
            titleTextColor = ta.getColor(R$styleable.DialogStyle_titleTextColors, defaultTitleTextColor);
            titleSeparatorColor = ta.getColor(R$styleable.DialogStyle_titleSeparatorColor, defaultTitleSeparatorColor);
            messageTextColor = ta.getColor(R$styleable.DialogStyle_messageTextColor, defaultMessageTextColor);
            // getColorStateList has no default parameter, so a null result means the attribute is
            // unset and the dark button text colors are used.
            buttonTextColor = ta.getColorStateList(R$styleable.DialogStyle_buttonTextColor);
            if (buttonTextColor == null) {
                buttonTextColor = defaultTextColor;
            }
            buttonSeparatorColor = ta.getColor(R$styleable.DialogStyle_buttonSeparatorColor, defaultButtonSeparatorColor);
            buttonNormalColor = ta.getColor(R$styleable.DialogStyle_buttonBackgroundColorNormal, defaultButtonNormalColor);
            buttonPressedColor = ta.getColor(R$styleable.DialogStyle_buttonBackgroundColorPressed, defaultButtonPressedColor);
            buttonFocusedColor = ta.getColor(R$styleable.DialogStyle_buttonBackgroundColorFocused, defaultButtonFocusedColor);

            if (adapter != null) {
                int defaultListItemSeparatorColor = resources.getColor(R$color.sdl_list_item_separator_dark);
                // The list item normal, focused and pressed defaults reuse the button color
                // resources, so unstyled list rows match unstyled buttons.
                int defaultListItemNormalColor = resources.getColor(R$color.sdl_button_normal_dark);
                int defaultListItemFocusedColor = resources.getColor(R$color.sdl_button_focused_dark);
                int defaultListItemPressedColor = resources.getColor(R$color.sdl_button_pressed_dark);
                listItemSeparatorColor = ta.getColor(R$styleable.DialogStyle_listItemSeparatorColor, defaultListItemSeparatorColor);
                listItemNormalColor = ta.getColor(R$styleable.DialogStyle_listItemColorNormal, defaultListItemNormalColor);
                listItemFocusedColor = ta.getColor(R$styleable.DialogStyle_listItemColorFocused, defaultListItemFocusedColor);
                listItemPressedColor = ta.getColor(R$styleable.DialogStyle_listItemColorPressed, defaultListItemPressedColor);
            }
            // The array is recycled once every attribute has been copied into fields, and the
            // later helpers read only those fields.
            ta.recycle();

            // root view
            View view = createTitleView();

            // content panel
            LinearLayout content = view.findViewById(R$id.sdl__content);

            // message
            if (message != null) {
                // Inflating against content with attachToRoot false gives the message part
                // LinearLayout params. It is then added explicitly, which keeps the message above
                // the custom view, list and buttons.
                View messageView = inflater.inflate(R$layout.dialog_part_message, content, false);
                TextView messageTextView = messageView.findViewById(R$id.sdl__message);
                messageTextView.setTextColor(messageTextColor);
                messageTextView.setText(message);
                content.addView(messageView);
            }

            // custom view
            if (customView != null) {
                FrameLayout customSpace = (FrameLayout) inflater.inflate(R$layout.dialog_part_custom, content, false);
                FrameLayout custom = customSpace.findViewById(R$id.sdl__custom);
                // The custom view fills the frame in both directions. Size limits come from the
                // frame layout and any custom padding.
                custom.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (customPadding) {
                    custom.setPadding(customPaddingLeft, customPaddingTop, customPaddingRight, customPaddingBottom);
                }
                content.addView(customSpace);
            }

            // list view
            if (adapter != null) {
                ListView listView = (ListView) inflater.inflate(R$layout.dialog_part_list, content, false);
                listView.setAdapter(adapter);
                listView.setDivider(createListDivider());
                // The divider is one pixel high and colored with listItemSeparatorColor.
                listView.setDividerHeight(1);
                listView.setSelector(createListSelector());
                listView.setOnItemClickListener(itemClickListener);
                if (selectedItem != -1) {
                    listView.setSelection(selectedItem);
                }
                content.addView(listView);
            }

            // button panel
            addButtonPanel(content);

            return view;
        }

        /**
         * Uses the same pressed, focused, enabled order as the list selector. A new drawable is
         * built on every call, once per button.
         */
        private StateListDrawable createButtonBackground() {
            Drawable normal = new ColorDrawable(buttonNormalColor);
            Drawable pressed = new ColorDrawable(buttonPressedColor);
            Drawable focused = new ColorDrawable(buttonFocusedColor);

            StateListDrawable background = new StateListDrawable();
            background.addState(PRESSED_STATE, pressed);
            background.addState(FOCUSED_STATE, focused);
            background.addState(ENABLED_STATE, normal);

            return background;
        }

        private ColorDrawable createListDivider() {
            return new ColorDrawable(listItemSeparatorColor);
        }

        /**
         * The panel is added only when at least one button text is set, so a dialog without
         * buttons also has no separator line. Before Ice Cream Sandwich the order is positive,
         * neutral, negative; later the order is reversed. lastWasAdded limits separators to gaps
         * between buttons. For example, with only negative and positive set on a newer device,
         * negative is added and returns true. Neutral is skipped and passes true through, so
         * positive adds one separator and then itself.
         */
        private void addButtonPanel(LinearLayout content) {
            if (negativeButtonText != null || neutralButtonText != null || positiveButtonText != null) {
                View view = inflater.inflate(R$layout.dialog_part_button_panel, content, false);
                LinearLayout buttonPanel = view.findViewById(R$id.dialog_button_panel);
                View buttonSeparator = view.findViewById(R$id.dialog_horizontal_separator);
                // This separator belongs to the panel layout and is colored on every panel build.
                // The separators between buttons are added separately by addButtonSeparator.
                buttonSeparator.setBackgroundDrawable(new ColorDrawable(buttonSeparatorColor));

                boolean lastWasAdded = false;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    lastWasAdded = addPositiveButton(buttonPanel, lastWasAdded);
                    lastWasAdded = addNeutralButton(buttonPanel, lastWasAdded);
                    lastWasAdded = addNegativeButton(buttonPanel, lastWasAdded);
                } else {
                    lastWasAdded = addNegativeButton(buttonPanel, lastWasAdded);
                    lastWasAdded = addNeutralButton(buttonPanel, lastWasAdded);
                    lastWasAdded = addPositiveButton(buttonPanel, lastWasAdded);
                }
                content.addView(view);
            }
        }

        /**
         * Works like addNeutralButton, but for the negative button and its id
         * sdl__negative_button.
         */
        private boolean addNegativeButton(ViewGroup buttonPanel, boolean lastWasAdded) {
            if (negativeButtonText != null) {

                if (lastWasAdded) {
                    addButtonSeparator(buttonPanel);
                }

                Button negativeButton = (Button) inflater.inflate(R$layout.dialog_part_button, buttonPanel, false);
                negativeButton.setId(R$id.sdl__negative_button);
                negativeButton.setText(negativeButtonText);
                negativeButton.setTextColor(buttonTextColor);
                negativeButton.setBackgroundDrawable(createButtonBackground());
                negativeButton.setOnClickListener(negativeButtonListener);
                buttonPanel.addView(negativeButton);

                return true;
            }
            return lastWasAdded;
        }

        /**
         * Inflates one separator part, colors its inner view with buttonSeparatorColor and appends
         * the whole part. It is called only when a button already precedes the next one.
         */
        private void addButtonSeparator(ViewGroup buttonPanel) {
            View buttonSeparator = inflater.inflate(R$layout.dialog_part_button_separator, buttonPanel, false);
            View separator = buttonSeparator.findViewById(R$id.dialog_button_separator);
            separator.setBackgroundDrawable(new ColorDrawable(buttonSeparatorColor));
            buttonPanel.addView(buttonSeparator);
        }
    }
}
