/*
 * Declares five order tab constants, from all orders through refunds.
 */
package app.order.text;

public enum OrderTab {
    all, ToBePaid, ToUse,ToComment,toRefund
}
