package model;

/**
 * One quiz question read from rtoexamquestions.json: its text, image, three options and the
 * 0-based index of the right option.
 */
public class QuizQuestion {
    public String question;
    public String imageUrl;
    public String option1;
    public String option2;
    public String option3;
    public int correctAnswer;
}
