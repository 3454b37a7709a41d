/*
 * Holds a fixed four-question quiz in three parallel arrays: mQuestion, mChoices and
 * mCorrectAnswers share one index, so row i of each describes question i. Callers pass that index
 * to every getter. An index outside 0 to 3 throws ArrayIndexOutOfBoundsException, because no
 * getter checks bounds.
 */
package com.dravotro.question.draving;

/**
 * The quiz data: each question, its four choices and its correct answer, which is one of
 * those choices.
 */
public class Questions {

    /**
     * Public, unlike the other arrays, so callers can read its length to learn how many questions
     * there are. Adding a question means adding a row at the same index in mChoices and in
     * mCorrectAnswers as well.
     */
    public String mQuestion[] = {
            "\u09b2\u09be\u09b2 \u09ac\u09be\u09a4\u09bf \u099c\u09cd\u09ac\u09b2\u09b2\u09c7 \u0995\u09c0 \u0995\u09b0\u09ac\u09c7\u09a8?",
            "\u09b9\u09b2\u09c1\u09a6 \u09ac\u09be\u09a4\u09bf\u09b0 \u0985\u09b0\u09cd\u09a5 \u0995\u09c0?",
            "\u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6\u09c7 \u0997\u09be\u09a1\u09bc\u09bf \u09b0\u09be\u09b8\u09cd\u09a4\u09be\u09b0 \u0995\u09cb\u09a8 \u09aa\u09be\u09b6 \u09a6\u09bf\u09af\u09bc\u09c7 \u099a\u09b2\u09c7?",
            "\u0997\u09be\u09a1\u09bc\u09bf \u099a\u09be\u09b2\u09be\u09a8\u09cb\u09b0 \u09b8\u09ae\u09af\u09bc \u0995\u09c0 \u09aa\u09b0\u09be \u09ac\u09be\u09a7\u09cd\u09af\u09a4\u09be\u09ae\u09c2\u09b2\u0995?",
    };

    /**
     * Each row holds the four choices of the question at the same index, in button order 1 to 4.
     */
    private String mChoices[][] = {
            {"\u09a5\u09be\u09ae\u09ac\u09c7\u09a8", "\u0997\u09a4\u09bf \u09ac\u09be\u09a1\u09bc\u09be\u09ac\u09c7\u09a8", "\u09b9\u09b0\u09cd\u09a8 \u09ac\u09be\u099c\u09be\u09ac\u09c7\u09a8", "\u09ac\u09be\u0981\u09af\u09bc\u09c7 \u09af\u09be\u09ac\u09c7\u09a8"},
            {"\u099a\u09b2\u09a4\u09c7 \u09a5\u09be\u0995\u09c1\u09a8", "\u09a5\u09be\u09ae\u09be\u09b0 \u09aa\u09cd\u09b0\u09b8\u09cd\u09a4\u09c1\u09a4\u09bf \u09a8\u09bf\u09a8", "\u0997\u09a4\u09bf \u09ac\u09be\u09a1\u09bc\u09be\u09a8", "\u09aa\u09c7\u099b\u09a8\u09c7 \u09af\u09be\u09a8"},
            {"\u09a1\u09be\u09a8 \u09aa\u09be\u09b6", "\u09ae\u09be\u099d\u0996\u09be\u09a8", "\u09ac\u09be\u09ae \u09aa\u09be\u09b6", "\u09af\u09c7\u0995\u09cb\u09a8\u09cb \u09aa\u09be\u09b6"},
            {"\u09b9\u09c7\u09b2\u09ae\u09c7\u099f", "\u09b8\u09be\u09a8\u0997\u09cd\u09b2\u09be\u09b8", "\u09a6\u09b8\u09cd\u09a4\u09be\u09a8\u09be", "\u09b8\u09bf\u099f \u09ac\u09c7\u09b2\u09cd\u099f"},
    };

    /**
     * Taken from mChoices itself, so each answer is always one of its question's choices,
     * character for character. The index runs along the diagonal: question 2's answer is
     * mChoices[2][2], the third choice. Field initialisers run in order, so this must stay below
     * mChoices; above it, mChoices would still be null and construction would throw
     * NullPointerException.
     */
    private String mCorrectAnswers[] = {
            mChoices[0][0], mChoices[1][1], mChoices[2][2], mChoices[3][3]
    };

    public String getQuestion(int a) {
        return mQuestion[a];
    }

    public String getChoice1(int a) {
        return mChoices[a][0];
    }

    public String getChoice2(int a) {
        return mChoices[a][1];
    }

    public String getChoice3(int a) {
        return mChoices[a][2];
    }

    public String getChoice4(int a) {
        return mChoices[a][3];
    }

    public String getCorrectAnswer(int a) {
        return mCorrectAnswers[a];
    }
}
