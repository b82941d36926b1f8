/*
 * Abstract subclass of AbstractSequenceBase that adds no members of its own.
 */
package app.sequence;

import base.AbstractSequenceBase;

public abstract class BaseSequence extends AbstractSequenceBase
{
}
