package x3;

/** Stand-in for the Google Mobile Ads LoadAdError: field b is the message. */
public class m_2 extends a_2 {

    public final String b;

    public m_2(String b) {
        this.b = b;
    }
}
