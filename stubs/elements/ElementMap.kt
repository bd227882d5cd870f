// Stand-in for a JSON library's object element: a read-only map of named elements.
package elements

class ElementMap(private val content: Map<String, Element>) : Element(), Map<String, Element> by content
