CREATE TABLE conference_course_agenda (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	course_id BIGINT,
	agenda_name VARCHAR(200),
	sort_id INT DEFAULT 0,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
