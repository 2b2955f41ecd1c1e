import acme.utils.SpamDetector;

import java.io.IOException;

// Usage: java -cp target/classes example/SpamCheck.java STRONG_TERMS WEAK_TERMS STRONG_THRESHOLD WEAK_THRESHOLD < text.txt
public class SpamCheck {

    public static void main(final String[] args) throws IOException {

        SpamDetector.readData(args[0], args[1], Double.parseDouble(args[2]), Double.parseDouble(args[3]));
        final String text = new String(System.in.readAllBytes());
        System.out.println(SpamDetector.check(text) ? "spam" : "not spam");

    }

}
