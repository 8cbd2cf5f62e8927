/*
 * Carries a joke's text, an object id and a whole-joke string. The one-argument constructor fills
 * only the whole-joke text, so getJoke and getObjectId return null until their setters run.
 */
package dto;

public class JokeDTO {
    String WholeJoke;
    String Joke;

    public JokeDTO(String joke, String objectId, String wholeJoke) {
        this.Joke = joke;
        this.ObjectId = objectId;
        this.WholeJoke = wholeJoke;
    }

    /**
     * Placing this field after the constructor is legal in Java: fields get their defaults before
     * any constructor body runs.
     */
    String ObjectId;

    public JokeDTO(String wholeJoke) {
        WholeJoke = wholeJoke;
    }

    public String getWholeJoke() {
        return WholeJoke;
    }

    public void setWholeJoke(String wholeJoke) {
        WholeJoke = wholeJoke;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public void setObjectId(String objectId) {
        ObjectId = objectId;
    }


    public String getJoke() {
        return Joke;
    }

    public void setJoke(String joke) {
        Joke = joke;
    }
}
