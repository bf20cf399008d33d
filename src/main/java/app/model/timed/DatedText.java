package app.model.timed;

import androidx.annotation.Keep;

import java.util.Date;

/**
 * 搜索历史关键字
 * <p>
 * Stored by SearchKeywordDao. The text is the key, so saving the same keyword again replaces its
 * row and only moves its date forward.
 */
@Keep
public class DatedText {

    public String text;
    public Date date;

    public DatedText(String text, Date date) {
        this.text = text;
        this.date = date;
    }

    public DatedText() {
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
