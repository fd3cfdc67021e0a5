package model;

/**
 * One row of the question bank: the numbered question, its image and its answer.
 */
public class BankQuestion {
    public String questionText;
    public String imageUrl;
    public String answerText;

    public BankQuestion(String questionText, String imageUrl, String answerText) {
        this.questionText = questionText;
        this.imageUrl = imageUrl;
        this.answerText = answerText;
    }
}
