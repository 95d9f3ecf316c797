package adapter;

/**
 * Index of the frame chosen on the home screen, in MainActivity.frames.
 */
public class SelectedTemplate {
    public static int index = 0;
}
