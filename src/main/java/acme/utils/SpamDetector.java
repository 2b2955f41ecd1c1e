/*
 * Flags text as spam by measuring what share of its words are configured spam terms. Callers must
 * first call readData, which stores the comma-separated strong and weak term lists and their
 * percentage thresholds in static fields that every later check reads. check normalises whitespace
 * in the text, counts how many distinct terms of each list appear as whole words, and divides by a
 * word count in which adjacent pairs that form a listed two-word term count once. The text is spam
 * when either percentage is strictly above its threshold.
 */
package acme.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SpamDetector {
	
    
    // FIELDS
    private static String STRONG_WORDS = "";
    /**
     * Raw comma-separated lists, searched both as split terms and as plain substrings by
     * isCompoundWord.
     */
    private static String WEAK_WORDS = "";
    /**
     * Thresholds are percentages (0–100 scale), since getRatio multiplies by 100.
     */
    private static double STRONG_THRESHOLD = 0.0;
    private static double WEAK_THRESHOLD = 0.0;
    
    
    // CONSTRUCTOR
    private SpamDetector(){}

    
    // METHODS
    public static void readData(final String strongWords, final String weakWords, final double strongThreshold, final double weakThreshold){
        SpamDetector.STRONG_WORDS = strongWords;
        SpamDetector.WEAK_WORDS = weakWords;
        SpamDetector.STRONG_THRESHOLD = strongThreshold;
        SpamDetector.WEAK_THRESHOLD = weakThreshold;
    }

    public static boolean check(final String text){

        Boolean res = Boolean.FALSE;
        final String cleanText = SpamDetector.cleanText(text);
        final double strongRatio = SpamDetector.getRatio(cleanText, "STRONG");
        final double weakRatio = SpamDetector.getRatio(cleanText, "WEAK");
        // Either list alone is enough to flag; a ratio equal to its threshold does not.
        if(strongRatio > SpamDetector.STRONG_THRESHOLD || weakRatio > SpamDetector.WEAK_THRESHOLD){
            res = Boolean.TRUE;
        }
        
        return res;

    }
    
    /**
     * Collapses every run of spaces, tabs and line breaks into a single space and trims both ends,
     * so getRatio can split on one space.
     */
    private static String cleanText(final String rawText){
        
        final StringBuilder builder = new StringBuilder();
        final List<String> cleanWordsList = new ArrayList<>();
        final Pattern p = Pattern.compile("([\r|\n|\t| ])");
        
        // Spaces, tabs and line breaks all separate words; consecutive ones produce empty tokens
        // here, which are dropped.
        for(String w : rawText.split("[\r\n\t ]")){
            
            if(!w.equals("")){
                
                if(w.contains("\r") || w.contains("\n") || w.contains("\t")){
                    w = p.matcher(w).replaceAll("");
                }
                
                if(!w.equals("")){
                    cleanWordsList.add(w);
                }
                
            }
            
        }

        for(int i=0; i<cleanWordsList.size(); i++){
            
            if(i == cleanWordsList.size() - 1){
                builder.append(cleanWordsList.get(i));
            } else {
                builder.append(cleanWordsList.get(i) + " ");
            }
            
        }
        
        return builder.toString();
    
    }
    
    // Percentage of matched spam terms relative to the word count
    private static double getRatio(final String text, final String spamType){
        
        // Example: ten words with one matching strong term give 1 / 10 * 100 = 10.0.
        Integer counter = 0;
        
        final String[] checkWords = text.split(" ");
        // Never zero: an empty text splits into one empty token, and compound pairs number at most
        // one less than the tokens, so an empty text yields 0.0.
        final Integer textLength = SpamDetector.getTextLength(checkWords);
        
        if(spamType.equals("STRONG")){
            counter = SpamDetector.getCounter(text, SpamDetector.STRONG_WORDS);
        } else {
            counter = SpamDetector.getCounter(text, SpamDetector.WEAK_WORDS);
        }
        
        final double ratio = ( (double)counter )  / textLength;
        return ratio*100;
        
    }
       
    /**
     * Counts distinct terms present, not occurrences: a term repeated five times still adds one.
     */
    private static Integer getCounter(final String text, final String spamWords){
        
        Integer counter = 0;
        final List<Pattern> patterns = SpamDetector.regexPatterns(spamWords);
        
		for(Pattern p : patterns){
            
            if(p.matcher(text).find()){
                counter++;
            }
            
		}
        
        return counter;
        
    }
    
    // One case-insensitive whole-word pattern per comma-separated spam term
    private static List<Pattern> regexPatterns(final String spamList){
        
        final List<Pattern> patterns = new ArrayList<>();
        final String[] spamWords = spamList.split(",");
        
		for(String word : spamWords){
			
            // An empty term has no words, so it must match nothing.
            if(word.isBlank()){
                continue;
            }
            
            final StringBuilder builder = new StringBuilder();
			// Requires a start of text or whitespace before the term, so "free" does not match
			// inside "carefree".
			builder.append("(^|\\s)");
			
            // Spaces around a comma are not part of the term.
            final String[] split =  word.trim().split(" ");
            
            Integer contSplits = 0;
			
            for (String s:split) {
				
                for (int c = 0; c < s.length(); c++){
					
                    final String letter = String.valueOf(s.charAt(c)).toLowerCase();
					// Case-insensitivity comes from these per-letter alternatives, not from a
					// pattern flag.
					// Quoted so that a bracket, backslash or other regex character is matched as itself.
					builder.append("([" + Pattern.quote(letter) + "]|[" + Pattern.quote(letter.toUpperCase()) + "])");
				}
				contSplits++;
				
                if(contSplits != split.length){
					
                    // Words of a multi-word term may be separated by any run of whitespace in the
                    // text.
                    builder.append("\\s+");
				}
			}

			builder.append("($|\\s)");
			
            patterns.add(Pattern.compile(builder.toString()));
            
		}
        
        return patterns;
        
    }
    
    // Word count where a two-word spam term counts as a single word
    private static Integer getTextLength(final String[] checkWords){
        
        Integer countCompoundWords = 0;
        final Integer totalLength = checkWords.length;
        
        // Each adjacent pair is tested once, so "click here now" with "click here" listed gives 3
        // - 1 = 2.
        for(int i=1; i<totalLength; i++){
            
            final String beforeWord = checkWords[i-1];
            final String afterWord = checkWords[i];
            
            countCompoundWords += (SpamDetector.isCompoundWord(beforeWord, afterWord) ? 1 : 0);
            
        }
        
        return (countCompoundWords == 0 ? totalLength : totalLength - countCompoundWords);
        
    }
    
    private static boolean isCompoundWord(final String beforeWord, final String afterWord){
        
        // Only the pair is lowercased; the lists are searched as stored, by substring, so a pair
        // inside a longer listed term also counts.
        final String compoundWord = (beforeWord + " " + afterWord).toLowerCase();
        
        return (SpamDetector.STRONG_WORDS.contains(compoundWord) || SpamDetector.WEAK_WORDS.contains(compoundWord));
        
    }

}
