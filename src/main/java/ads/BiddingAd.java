package ads;

/**
 * One task of a GDT bidding round. The seed of a round returns no ad at price 0; any other task
 * loads the ad of its id and hands itself to its ResultListener once loaded or failed.
 */
abstract class BiddingAd {
    /**
     * Receives a task once its load has ended, with or without an ad.
     */
    interface ResultListener {
        void onResult(BiddingAd task);
    }

    final ResultListener resultListener;
    boolean noAdReturned = true;
    int price;

    BiddingAd(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    boolean getNoAdReturned() {
        return noAdReturned;
    }

    /**
     * The loaded ad's eCPM; 0 without an ad.
     */
    int getPrice() {
        return price;
    }

    /**
     * Sends GDT's win notice with the best price this ad beat.
     */
    abstract void notifyWin(int price);

    /**
     * Sends GDT's loss notice with the price this ad lost to.
     */
    abstract void notifyLoss(int price);

    abstract void destroyAd();
}
