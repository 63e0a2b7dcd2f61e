CREATE TABLE conference_agenda (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	con_id BIGINT,
	con_sub_id BIGINT,
	agenda_name VARCHAR(200),
	video_id BIGINT,
	sort_id INT DEFAULT 0,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
