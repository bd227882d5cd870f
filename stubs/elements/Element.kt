// Stand-in for a JSON library's tree element.
package elements

abstract class Element
