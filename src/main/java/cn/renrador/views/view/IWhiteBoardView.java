package cn.renrador.views.view;

/**
 * The white board PenDrawView draws on: a board as IPenTrajectoryView describes it.
 */
public interface IWhiteBoardView extends IPenTrajectoryView {
}
