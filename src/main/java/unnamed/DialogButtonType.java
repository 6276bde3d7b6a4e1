package unnamed;

/** The buttons of a CustomDialog. */
public enum DialogButtonType {
    POSITIVE, NEUTRAL, NEGATIVE
}
