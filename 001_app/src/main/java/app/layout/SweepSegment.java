package app.layout;

/**
 * Segment with additional state used by the sweep: an extent, neighbor lists
 * and an ordered list of edge events.
 */
class SweepSegment extends LineInterval {
	
	protected boolean flagged;  // a "general" boolean flag
	
	protected double start;
	protected double end;
	
	protected double bottom;
	protected double top;
	private int depth;
	
	protected app.reflect.ItemList events;
	
	public app.reflect.ItemList upEdges = new app.reflect.ItemList();
	public app.reflect.ItemList downEdges = new app.reflect.ItemList();

	public app.reflect.ItemList leftEdges;
	public app.reflect.ItemList rightEdges;
	
	public SweepSegment(double startX, double startY, double endX, double endY, boolean fast) { 
		super(startX, startY, endX, endY, fast);
	}
	
	public void setFlagged(boolean flag) { 
		flagged = flag; 
	}
	
	public void setStart(double value) { 
		start = value; 
	}
	
	public void setEnd(double value) { 
		end = value; 
	}
	
	public void setLeftEdges(app.reflect.ItemList list) { 
		leftEdges = list; 
	}
	
	public void setRightEdges(app.reflect.ItemList list) { 
		rightEdges = list; 
	}
	
	public void setBottom(double value) { 
		this.bottom = value; 
	}
	
	public void setTop(double value) { 
		this.top = value; 
	}
	
	public void setDepth(int value) { 
		depth = value; 
	}
	
	public boolean isFlagged() { 
		return flagged; 
	}
	
	public double getStart() { 
		return start; 
	}
	
	public double getEnd() { 
		return end; 
	}
	
	public double getBottom() { 
		return bottom; 
	}
	
	public double getTop() { 
		return top; 
	}
	
	public int getDepth() { 
		return depth; 
	}
	
	public app.reflect.ItemList getEvents() { 
		return events; 
	}
	
	public boolean hasEvents() { 
		return events != null; 
	}
	
	/**
	 * Appends a list of edges to the upper or lower neighborhood.
	 */
	public void addEdge(boolean top, app.reflect.ItemList edges) {
		if (top) {
			upEdges.appendAll(edges);
			// With mode 0 the top flag selects only the up list; otherwise both lists receive the
			// edges.
			if (FlowControl.mode == 0) return;
		}
		downEdges.appendAll(edges);
	}
	
	/**
	 * Adds a neighbor line to the neighborhood.
	 */
	public void addNeighbor(boolean top, SweepSegment other) {
		if (top) {
			upEdges.add(other);
			if (FlowControl.mode == 0) return;
		}
		downEdges.add(other);
	}
	
	/**
	 * Removes a neighbor from the neighborhood.
	 */
	public void removeNeighbor(boolean top, SweepSegment other) {
        int flow = FlowControl.mode;
		app.reflect.ItemList neighbors = (top ? upEdges : downEdges);
		app.reflect.ItemCursor cursor = neighbors.cursor();
		
		while (cursor.isValid()) {
			// Only the first match is removed when mode is 0.
			if (other == cursor.current()) {
				neighbors.removeAt(cursor);
				if (flow == 0) return;
			}
			cursor.next();
			if (flow != 0) break;
		}
	}
	
	/**
	 * Clears the neighborhood.
	 */
	public void clearEdges(boolean top) { (top ? upEdges : downEdges).clear(); }
	
	/**
	 * Removes this segment from the opposite lists of its neighbors, or
	 * replaces it there with {@code other} if that is not null.
	 */
	public void relinkNeighbor(boolean top, SweepSegment other) {
        int flow = FlowControl.mode;
		app.reflect.ItemList neighbors = (top ? upEdges : downEdges);
		
		// With a null replacement this segment is removed from every neighbor's opposite list;
		// otherwise its entries there are replaced by other.
		unlink: {
			if (other == null) {
				// no replacement: unlink this segment
				app.reflect.ItemCursor cursor = neighbors.cursor();
				nextNeighbor:
				while (cursor.isValid()) {
					SweepSegment next = (SweepSegment)cursor.current();
					for (; ; ) {
						SweepSegment current = next;
						app.reflect.ItemList n = (top ? current.downEdges : current.upEdges);
						
						app.reflect.ItemCursor innerCursor = n.cursor();
						for (; ; ) {
							if (innerCursor.isValid()) {
								SweepSegment nn = (SweepSegment)innerCursor.current();
								// Compares against this segment, reusing next as the holder.
								next = this;
								if (flow != 0) break;
								if (next == nn) {
									n.removeAt(innerCursor);
								}
								innerCursor.next();
								if (flow == 0) continue;
							}
							cursor.next();
							if (flow != 0) break unlink;
							continue nextNeighbor;
						}
					}
				}
				return;
			}
		}
		
		app.reflect.ItemCursor cursor = neighbors.cursor();
		nextNeighbor:
		while (cursor.isValid()) {
			SweepSegment next = (SweepSegment)cursor.current();
			for (; ; ) {
				SweepSegment current = next;
				app.reflect.ItemList n = (top ? current.downEdges : current.upEdges);
				
				app.reflect.ListCell cell = n.firstCell();
				for (; ; ) {
					if (cell != null) {
						next = this;
						if (flow != 0) break;
						if (next == (SweepSegment)cell.getValue()) {
							n.setValue(cell, other);
						}
						cell = n.nextCell(cell);
						if (flow == 0) continue;
					}
					cursor.next();
					if (flow != 0) return;
					continue nextNeighbor;
				}
			}
		}
	}
	
	/**
	 * Adds an Event to the internal event list.
	 */
	public void addEvent(app.reflect.Edge edge, double position, byte type, boolean opening) {
		int flow = FlowControl.mode;
		// Events outside the segment's minimum and maximum are dropped silently.
		if ((position < getMinimum()) || (position > getMaximum())) return;
		
		if (events != null) {
			boolean inserted = false;
			app.reflect.ListCell cell = events.firstCell();
			
			for (; cell != null; ) {
				if (flow != 0) break;
				if (inserted) break;
				// Equal positions go after existing ones, so events at the same position keep
				// insertion order; e.g. inserting 5 into 2, 5, 8 gives 2, 5, 5(new), 8.
				if (((EdgeEvent)cell.getValue()).position <= position) {
					cell = events.nextCell(cell);
					continue;
				}
				
				// we have to insert here!
				EdgeEvent event = new EdgeEvent(edge, position, type, opening);
				cell = events.insertBefore(event, cell);
				inserted = true;
            }
            if (!inserted) {
                // we have to add to the end!
                EdgeEvent event = new EdgeEvent(edge, position, type, opening);
                events.add(event);
			}
		} else {
			events = new app.reflect.ItemList();
			EdgeEvent event = new EdgeEvent(edge, position, type, opening);
			events.add(event);
		}
	}
	
	/**
	 * Inserts an Event to the internal event list.
	 */
	public void insertEvent(EdgeEvent event) {
        int flow = FlowControl.mode;
		if ((event.position < getMinimum()) || (event.position > getMaximum())) return;
		
		if (events == null) {
			events = new app.reflect.ItemList();
			events.add(event);
			// When the list is new the event is already in it; with mode other than 0 the scan
			// below can still append it a second time.
			if (flow == 0) return;
		}
		
		boolean inserted = false;
		app.reflect.ListCell cell = events.firstCell();
		
		for (; cell != null; ) {
			if (flow != 0) break;
			if (inserted) break;
			
			double op = ((EdgeEvent)cell.getValue()).position; 
			if (op < event.position) {
				cell = events.nextCell(cell);
				continue;
			}
			
			if (op > event.position) {
				cell = events.insertBefore(event, cell);
				inserted = true;
				continue;
			}
			
			EdgeEvent o = (EdgeEvent)cell.getValue();
			// An event with the same edge, opening flag and position as an existing one is taken
			// as already present and not added.
			if ((o.edge == event.edge) && (o.opening == event.opening)) {
				inserted = true;
				continue;
			}
			
			cell = events.nextCell(cell);
		}
		
		if (!inserted) {
			// we have to add to the end!
			events.add(event);
		}
	}
	
	/**
	 * Removes a specific Event from the internal event list.
	 */
	public void removeEvent(app.reflect.Edge edge, double position, boolean opening) {
        int flow = FlowControl.mode;
		if (events == null) return;
		
		boolean found = false;
		app.reflect.ItemCursor cursor = events.cursor();
		
		for (; ; ) {
			if (!cursor.isValid() || found) break;
			EdgeEvent event = (EdgeEvent)cursor.current();
			// Matches by exact double equality of position, so the value must be the one used when
			// adding.
			if ((edge == event.edge) && (position == event.position) && (opening == event.opening)) {
				events.removeAt(cursor);
				found = true;
            }
            cursor.next();
            if (flow != 0) break;
        }
    }
	
	/**
	 * Removes a specific Event from the internal event list.
	 */
	public void removeEvent(EdgeEvent e) {
        int flow = FlowControl.mode;
		if (events == null) return;
		
		boolean found = false;
		app.reflect.ItemCursor cursor = events.cursor();
		for (; ; ) {
			if (!cursor.isValid() || found) {
				break;
			}
			
			if (e == (EdgeEvent)cursor.current()) {
				events.removeAt(cursor);
				found = true;
			}
			
			cursor.next();
            if (flow != 0) break;
        }
    }
	
	/**
	 * Resets the start (if {@code low}) or otherwise the end of the extent
	 * to the bounds of this segment.
	 */
	public void resetExtent(boolean low) {
		if (low) {
			start = getMinimum();
			// Mode 0 resets just one end; otherwise the end is always reset as well.
			if (FlowControl.mode == 0) return;
		}
		end = getMaximum();
	}
	
}
