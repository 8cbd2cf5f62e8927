/*
 * A plain record of an id, name and quote. The fields are public, so code can read or write them
 * directly as well as through the getters and setters, which add no checks.
 */
package dto;

public class Contact {


    public int _id;
    public String _name;
    public String quote;

    // Empty constructor
    public Contact() {

    }

    // constructor
    public Contact(String name, String quote) {

        // The id is not set here, so it keeps Java's default of 0 until setID or a direct field
        // write assigns one.
        this._name = name;
        this.quote = quote;
    }

    // constructor
    public Contact(int keyId, String name, String quote) {
        this._id = keyId;
        this._name = name;
        this.quote = quote;
    }

    // getting ID
    public int getID() {
        return this._id;
    }

    // setting id
    public void setID(int keyId) {
        this._id = keyId;
    }

    // getting name
    public String getName() {
        return this._name;
    }

    // setting name
    public void setName(String name) {
        this._name = name;
    }

    // getting quote
    public String getQuote() {
        return this.quote;
    }

    // setting quote
    public void setQuote(String quote) {
        this.quote = quote;
    }

}
