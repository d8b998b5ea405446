/*
 * Keeps one editable behavior tree. It holds a main root, which the constructor builds with index
 * 0, one list per node type, and a shared index counter. The links are not stored here but in each
 * node's parent and children lists. The add methods take a fresh index from the counter and
 * register the node in its type list, while linking is done on the nodes themselves. Lookup by
 * index and child sorting walk the links from the main root only, so findNode does not find a node
 * that sits in a list but is not linked below the root.
 */
package com.willy.baibots.systemAI;

import com.willy.baibots.framework.Position;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AITree implements Serializable{
	
	// VARIABLE
	public String name;
	public NodeRoot root;
	/**
	 * Nodes are kept in one list per type, and removeNode picks the list by comparing the node's
	 * type string.
	 */
	public ArrayList<NodeAction> allNodeAction;
	public ArrayList<NodeDecision> allNodeDecision;
	public ArrayList<NodeConnector> allNodeConnector;
	public ArrayList<NodeRoot> allNodeRoot;
	
	/**
	 * Next index to hand out; it starts at 1 because the main root takes 0.
	 */
	public int index;
	
	// ALGORITM
	private boolean findNode;
	
	// CONSTRUCTOR
	public AITree(String name) {
		this.allNodeAction = new ArrayList<NodeAction>();
		this.allNodeDecision = new ArrayList<NodeDecision>();
		this.allNodeConnector = new ArrayList<NodeConnector>();
		this.allNodeRoot = new ArrayList<NodeRoot>();
		
		this.name = name;
		
		// Force to remove all Node
		this.allNodeAction.clear();
		this.allNodeDecision.clear();
		this.allNodeConnector.clear();
		this.allNodeRoot.clear();
		
		// The main root gets info equal to the tree name, which NodeRoot.draw uses to put its link
		// circle below the node rather than above.
		this.root = new NodeRoot(new Position(4000, 1000), 0, name, name);
		this.index = 1;
		this.allNodeRoot.add(root);
	}

	// METHOD
	public void removeNode(Node deletedNode) {
		
		// Unlinks both directions before the node leaves its list, so no other node keeps a
		// reference to it through parent or children.
		deletedNode.removeAllChildren();
		deletedNode.removeAllParent();
		
		// Check apakah node yang dihapus ada di dalam ArrayList
		if(deletedNode.type.equals("ACTION")) { 
			if(this.allNodeAction.contains(deletedNode)) this.allNodeAction.remove(deletedNode); 
		} else if(deletedNode.type.equals("DECISION")) { 
			if(this.allNodeDecision.contains(deletedNode)) this.allNodeDecision.remove(deletedNode);
		} else if(deletedNode.type.equals("CONNECTOR")) { 
			if(this.allNodeConnector.contains(deletedNode)) this.allNodeConnector.remove(deletedNode);
		} else if(deletedNode.type.equals("ROOT")) { 
			if(this.allNodeRoot.contains(deletedNode)) this.allNodeRoot.remove(deletedNode);
		} 
	}
	
	public NodeRoot addNodeRoot(Position pivot, String aiTreeName, String info) {
		NodeRoot newNode = new NodeRoot(pivot, nextIndex(), aiTreeName, info);
		this.allNodeRoot.add(newNode);
		return newNode;
	}
	
	public NodeAction addNodeAction(Position pivot, String action, String target, String priority, ArrayList<Filter> filters) {
		NodeAction newNode = new NodeAction(pivot, nextIndex(), action, target, priority, filters);
		this.allNodeAction.add(newNode);
		return newNode;
	}
	
	/**
	 * The index must belong to an action node that can be reached from the root. A miss returns
	 * null, and a node of another type makes the cast throw ClassCastException.
	 */
	public NodeAction editNodeAction(int index, String action, String target, String priority, ArrayList<Filter> filters) {
		Node n = this.findNode(index);
		if(n != null) ((NodeAction) n).edit(action, target, priority, filters);
		return (NodeAction) n;
	}
	
	public NodeDecision addNodeDecision(Position pivot, String target, String priority, ArrayList<Filter> filters, String count) {
		NodeDecision newNode = new NodeDecision(pivot, nextIndex(), target, priority, filters, count);
		this.allNodeDecision.add(newNode);
		return newNode;
	}
	
	public NodeDecision editNodeDecision(int index, String target, String priority, ArrayList<Filter> filters, String count) {
		Node n = this.findNode(index);
		if(n != null) ((NodeDecision) n).edit(target, priority, filters, count);
		return (NodeDecision) n;
	}
	
	/**
	 * Unlike the other add methods, no index is assigned here, so the connector keeps whatever
	 * index the caller gave it.
	 */
	public NodeConnector addNodeConnector(NodeConnector newNode) {
		this.allNodeConnector.add(newNode);
		return newNode;
	}
	
	/**
	 * Changes the main root only; other roots whose info held the old name keep it.
	 */
	public void renameAITree(String newName) {
		this.name = newName;
		this.root.aiTreeName = newName;
		this.root.info = newName;
	}
	
	/**
	 * Matches roots by info, so every root sharing the old name is renamed; returns true when at
	 * least one matched.
	 */
	public boolean renameNodeRoot(String oldName, String newName) {
		boolean change = false;
		for(NodeRoot n : this.allNodeRoot) {
			if(n.info.equals(oldName)) {
				n.info = newName;
				change = true;
			}
		}
		return change;
	}
	
	/**
	 * Post-increment returns the current value and then advances, so with index 1 the first added
	 * node gets 1 and the next gets 2.
	 */
	public int nextIndex() { 
		return index++; 
	}

	// ALGORITM
	public Node findNode(int index) {
		// The flag is reset before each search; recursiveFindNode sets it on a match so the loops
		// stop at the first hit.
		this.findNode = false;
		return this.recursiveFindNode(root, index);
	}
	
	/**
	 * Depth-first, checking a node before its children in list order, and returns the first node
	 * whose index matches. A node reached through several parents is visited once per path.
	 */
	private Node recursiveFindNode(Node current, int index) {
		Node node;
		
		if(!(current.index == index)) {
			for(int i=0;i<current.children.size();i++) {
				node = recursiveFindNode(current.children.get(i), index);
				// Check apakah node sudah ditemukan di children, jika sudah maka break
				if(this.findNode) return node;
			}
			return null;
		} else {
			this.findNode = true;
			return current;
		}
	}

	/**
	 * Orders every children list left to right by x, so child order follows the screen layout.
	 */
	public void rearrangeChildren() {
		recursiveRearrangeChildren(root);
	}
	
	private void recursiveRearrangeChildren(Node current) {
		if(current.children.size() > 1) {
			// The comparator rounds the x difference, so children less than half a unit apart
			// compare equal (100.2 vs 100.6 gives round(-0.4) = 0). Because the sort is stable,
			// such children keep their current order.
			Collections.sort(current.children, new Comparator<Node>() {
				@Override
				public int compare(Node child1, Node child2) { return Math.round((child1.pivot.x - child2.pivot.x)); }
			});
		}
		
		for(Node n : current.children) {
			recursiveRearrangeChildren(n);
		}
	}
}
