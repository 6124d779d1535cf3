package app.layout;

/**
 * Cost and length pair with a parent node and a visited flag.
 */
class Candidate {
    
    public double cost;
    public double length;
    public app.reflect.Node parent;
    /**
     * Together with parent, supports shortest-path style searches; visited starts false.
     */
    public boolean visited;
    
    Candidate(double cost, double length) {
    	this.cost = cost;
        this.length = length;
    }
    
    public String toString() {
        return "c=" + cost + "/l=" + length;
    }
    
}
