package app.fenrenia;

/**
 * Told which row of a bike list was tapped.
 */
public interface BikeItemClickListener {
    void openVariant(int position);
}
