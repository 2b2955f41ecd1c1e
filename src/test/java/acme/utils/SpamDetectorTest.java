package acme.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SpamDetectorTest {

    // JOBS

    @Test
    void secondReadDataReplacesTheFirst(){
        SpamDetector.readData("viagra", "free", 50, 50);
        assertTrue(SpamDetector.check("viagra"));
        SpamDetector.readData("casino", "free", 50, 50);
        assertFalse(SpamDetector.check("viagra"));
    }

    @Test
    void checkFlagsSpamAndPassesOtherText(){
        SpamDetector.readData("viagra,million dollar", "free,click here", 10, 20);
        assertTrue(SpamDetector.check("Get VIAGRA now"));
        assertFalse(SpamDetector.check("Hello friend"));
    }

    // RULES

    @Test
    void ratioMustBeStrictlyAboveThreshold(){
        SpamDetector.readData("viagra", "free", 50, 50);
        // 1 of 2 words is 50.0, equal to the threshold
        assertFalse(SpamDetector.check("viagra pills"));
        assertTrue(SpamDetector.check("viagra"));
    }

    @Test
    void weakListAloneCanFlag(){
        SpamDetector.readData("viagra", "free", 100, 10);
        assertTrue(SpamDetector.check("free stuff"));
    }

    @Test
    void matchesWholeWordsIgnoringCase(){
        SpamDetector.readData("Free", "casino", 0, 0);
        assertFalse(SpamDetector.check("freedom for the carefree"));
        assertTrue(SpamDetector.check("it is fREE"));
    }

    @Test
    void termFoundThreeTimesCountsOnce(){
        SpamDetector.readData("buy", "free", 30, 50);
        // 1 of 4 words is 25.0; counted three times it would be 75.0
        assertFalse(SpamDetector.check("buy buy buy now"));
        assertTrue(SpamDetector.check("buy now"));
    }

    @Test
    void twoWordTermSplitBySpacesMatchesAsOneWord(){
        SpamDetector.readData("click here", "free", 40, 50);
        // 1 of 2 words is 50.0; as three words it would be 33.3
        assertTrue(SpamDetector.check("click    here now"));
    }

    @Test
    void listTermsAreReadAsWritten(){
        SpamDetector.readData("viagra, million dollar", "free", 20, 50);
        // 1 of 4 words, the two-word term counting as one, is 25.0
        assertTrue(SpamDetector.check("win a million dollar prize"));
        SpamDetector.readData("[urgent]", "free", 40, 50);
        assertTrue(SpamDetector.check("[URGENT] offer"));
        // An empty list has no term to find
        SpamDetector.readData("viagra", "", 10, 20);
        assertFalse(SpamDetector.check(""));
    }

    @Test
    void whitespaceIsNotCountedAsWords(){
        SpamDetector.readData("viagra", "free", 40, 0);
        assertFalse(SpamDetector.check(""));
        assertFalse(SpamDetector.check(" \t \n "));
        // 1 of 2 words is 50.0; with the tab as a word it would be 33.3
        assertTrue(SpamDetector.check("viagra \t pills"));
        assertTrue(SpamDetector.check("viagra\npills"));
    }

}
