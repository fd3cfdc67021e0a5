package model;

/**
 * One traffic sign: its drawable and the string resource of its name.
 */
public class SignInfo {
    public int imageResId;
    public int name;

    public SignInfo(int imageResId, int name) {
        this.imageResId = imageResId;
        this.name = name;
    }
}
