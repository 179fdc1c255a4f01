/*
 * Iterates a CombinedSequence in one of two modes fixed by the constructor used. The one-argument
 * constructor (kind 1) flattens: each source element goes through the secondary function, the
 * result goes through operation to get an inner iterator, and that iterator's elements are
 * yielded. The two-argument constructor (kind 2) zips source with the secondary sequence,
 * combining one element of each through operation. In flatten mode bIterator holds the current
 * inner iterator, and advance refills it whenever it runs dry.
 */
package collection.transform

import ui.CombinedSequence

/**
 * Kind 1 flattens the sequence through its transformers, kind 2 combines it pairwise with a second sequence.
 */
@Suppress("UNCHECKED_CAST")
class TransformingIterator private constructor(
  val kind: Int,
  val transform: CombinedSequence) : Iterator<Any?> {
  val aIterator: Iterator<Any?> = transform.source.iterator()
  var bIterator: Iterator<Any?>? = null

  constructor(transform: CombinedSequence) : this(1, transform)

  constructor(transform: CombinedSequence, i: Int) : this(2, transform) {
    bIterator = (transform.secondary as Sequence<Any?>).iterator()
  }

  /**
   * Returns true as soon as the current inner iterator still has elements, so repeated calls from
   * hasNext and next do not skip anything. Otherwise it pulls source elements until one maps to a
   * non-empty inner iterator, and returns false only when the source is exhausted.
   */
  fun advance(): Boolean {
    val current = bIterator
    if (current != null && !current.hasNext())
      bIterator = null
    while (bIterator == null) {
      if (!aIterator.hasNext())
        return false
      else {
        val element = aIterator.next()
        val bIt = (transform.operation as Function1<Any?, Iterator<Any?>>)
          .invoke((transform.secondary as Function1<Any?, Any?>).invoke(element))
        // An empty inner iterator is passed over, so a source element that maps to nothing adds no
        // output.
        if (bIt.hasNext()) {
          bIterator = bIt
          break
        }
      }
    }

    return true
  }

  /**
   * In zip mode iteration stops when either side runs out; for example, sources of 3 and 5
   * elements give 3 combined values.
   */
  override fun hasNext(): Boolean = when (kind) {
    1 -> advance()
    else -> aIterator.hasNext() && bIterator!!.hasNext()
  }

  override fun next(): Any? = when (kind) {
    1 -> {
      if (!advance()) throw NoSuchElementException()
      bIterator!!.next()
    }
    else -> (transform.operation as Function2<Any?, Any?, Any?>).invoke(aIterator.next(), bIterator!!.next())
  }
}
